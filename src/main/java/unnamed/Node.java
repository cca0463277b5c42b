/*
 * Holds a value and a label in a list node linked both ways through next and parent. It also
 * offers two static checks on the record store named state. saveState appends a one-byte record on
 * each call. isFirstRun returns true when that store already holds a record, or when
 * SmsUtil.parseSmsc returns null for the SMSC system property.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Node
{
    private Node parent;
    private Node next;
    private Object value;
    private String label;

    public Node()
    {
        this.parent = null;
        this.next = null;
        this.value = null;
        this.label = null;
    }

    public static void saveState()
    {
        try
        {
           // Passing true creates the store when it is missing, so the first save also creates it;
           // every call adds another record rather than overwriting.
           RecordStore rs = RecordStore.openRecordStore("state", true);
           byte[] stateData = new byte[1];
           stateData[0] = (byte)(-1);
           rs.addRecord(stateData, 0, stateData.length);
           rs.closeRecordStore();
        }
        catch(RecordStoreException e)
        {
           System.out.println("Error entering State rs.");
        }
    }

    public static boolean isFirstRun()
    {
        boolean noSetSMSC = false;
        try
        {
            // Passing false makes a missing store throw RecordStoreNotFoundException, which is a
            // RecordStoreException, so a store never saved leaves the flag false here.
            RecordStore rs = RecordStore.openRecordStore("state", false);
            if(rs.getNumRecords() > 0)
            {
                noSetSMSC = true;
            }
            rs.closeRecordStore();
        }
        catch(RecordStoreException e)
        {
            System.out.println("Error entering State rs.");
        }
        String[] smsc = SmsUtil.parseSmsc(System.getProperty("wireless.messaging.sms.smsc"));
        if(smsc == null)
        {
            noSetSMSC = true;
        }
        return noSetSMSC;
    }

    public Node(Object value, Node next)
    {
        this.parent = null;
        this.next = null;
        this.value = null;
        this.label = null;
        this.value = value;
        // Going through link makes the following node's parent point back at this one.
        link(next);
    }

    public void link(Node node)
    {
        this.next = node;
        if (next != null)
        {
            next.parent = this;
        }
    }

    public void setParent(Node parent)
    {
        this.parent = parent;
    }

    public void setNext(Node next)
    {
        // Unlike link, this leaves the new next node's parent as it was.
        this.next = next;
    }

    public Object getValue()
    {
        return this.value;
    }

    public Node getParent()
    {
        return this.parent;
    }

    public Node getNext()
    {
        return this.next;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return this.label;
    }
}
