/*
 * Class initialization builds one Bootstrap and one ObjectList, keeping neither.
 */
package unnamed;

public final class Bootstrap
{
   static
   {
      new Bootstrap();
      new ObjectList();
   }
}
