package unnamed;

/**
 The event queue is a singleton and written as a regular class using static methods on static instance data
 members.
 It consists mainly of
 - an instance of itself
 - the event queue
 */
public final class EventHub
{
   private static EventHub instance = new EventHub();
   /**
    * One queue shared by all callers; flush empties it for everyone.
    */
   private static ObjectList queue = new ObjectList();

   public static void post(StateHolder state)
   {
      queue.add(state);
   }

   public static ObjectList getQueue()
   {
      return queue;
   }

   public static void flush()
   {
      queue.clear();
   }

   public static EventHub getInstance()
   {
      return instance;
   }
}
