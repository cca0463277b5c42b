/*
 * Holds an int value starting at 0 and a flag that starts false and can only be turned on;
 * toString prints Type: and the value.
 */
package unnamed;

public class StateHolder
{
    private int value = 0;
    private boolean flagged = false;

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    public final void markFlagged()
    {
        this.flagged = true;
    }

    public final boolean isFlagged()
    {
        return this.flagged;
    }

    public String toString()
    {
        return new StringBuffer().append("Type: ").append(this.value).toString();
    }
}
