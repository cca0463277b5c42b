/*
 * Linked list with one internal cursor shared by every caller: rewind or toTail place it, next
 * follows node parent links and previous follows next links. add builds a new tail from the old
 * one and keeps the head, while push puts a new node before the head. Nodes can carry a label;
 * tagLast sets it on the tail and findById returns the first match walking parent links from the
 * head.
 */
package unnamed;

public final class ObjectList
{
	private Node 
		head,
		tail,
		cursor;
	private int
		count;
	
	public ObjectList () {
		this.head = null;
		this.tail = null;
		this.cursor = null;
		this.count = 0;
	}
	
	public final void clear () {
		this.head = null;
		this.tail = null;
		this.cursor = null;
		this.count = 0;
	}
	
	public final void add (final Object obj) {
		// An empty list has both ends null, so the first node becomes head and tail at once.
		if (this.head == null && this.tail == null)
		{
			this.head = new Node( obj, null );
			this.tail = this.head;
		}
		else
		{
			this.tail = new Node( obj, this.tail);
		}
		this.count++;
	}
	
	public final boolean push (final Object obj, final int order) {
		final Node old = this.head;

		// The old head becomes the new head's parent and takes the new head as its next, so next()
		// from the new head reaches the old one.
		this.head = new Node( obj, null );
		this.head.setParent( old );
		if (old != null)
		{
			old.setNext( this.head );
		}
		else
		{
			this.tail = this.head;
		}

		// A cursor on the old head, or null on an empty list, moves to the new head, so a rewound
		// walk also meets the pushed item.
		if (old == this.cursor) {
			this.cursor = this.head;
		}

		this.count++;

		return true;
	}

	public final Object getAt (final int order) {
		Node n;

		n = this.head;
		// Takes order parent steps from the head; getAt(2) returns the head's parent's parent, or
		// null if the chain ends first.
		for (int i=0; i<order; i++)
		{
			if (n == null)
			{
				return null;
			}

			n = n.getParent();
		}

		return ((n != null) ? n.getValue() : null);
	}
	
	public final boolean isEmpty () {
		if (this.head == null && this.tail == null) {
			return true;
		} 
		
		return false;
	}

	public final int size () {
		return this.count;
	}
	
	public final Object getHead () {
		return ((this.head != null ) ? this.head.getValue() : null );
	}
	
	public final Object getTail () {
		return ((this.tail != null ) ? this.tail.getValue() : null );
	}
	
	public final void rewind ()
	{
		this.cursor = this.head; 
	}
	
	public final void toTail () {
		
		this.cursor = this.tail;
	}
	
	public final void next ()
	{ 
		if (this.cursor != null)
		{
			this.cursor = this.cursor.getParent();
		}
	}
	
	public final void previous ()
	{ 
		if (this.cursor != null)
		{
			this.cursor = this.cursor.getNext();
		}
	}
	
	public final Object current ()
	{
		return ((this.cursor != null) ? this.cursor.getValue() : null);
	}
	
	public final Object findById (final String id)
	{
		Node n;
		
		for (n = this.head; n != null; n = n.getParent())
		{
			if (
				n.getLabel() != null &&
				n.getLabel().equals( id ))
			{
				return n.getValue();
			}
		}
		
		return null;
	}

	public final boolean tagLast (final String id)
	{
		if (this.tail != null)
		{
			this.tail.setLabel( id );

			return true;
		}
		
		System.err.println( "Error - List - setIdToLast: no id set, list is empty" );
		return false;
	}
}
