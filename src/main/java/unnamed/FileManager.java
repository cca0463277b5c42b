package unnamed;

/**
 * Held by App and handed out by App.getFileManager; none of its members is called yet.
 */
public final class FileManager
{
}
