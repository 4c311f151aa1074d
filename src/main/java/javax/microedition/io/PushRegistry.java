package javax.microedition.io;

import java.io.IOException;

public class PushRegistry
{
    /**
     * Private constructor, so only the static methods can be used.
     */
    private PushRegistry()
    {
        /* empty */
    }

    /**
     * Always returns null rather than an array, so check the result before iterating.
     */
    public static String[] listConnections(boolean available)
    {
        return null;
    }
    public static boolean unregisterConnection(String connection)
    {
        return false;
    }
    public static String getFilter(String connection)
    {
        return null;
    }
    public static String getMIDlet(String connection)
    {
        return null;
    }
    public static long registerAlarm(String midlet, long time)
    throws ClassNotFoundException, ConnectionNotFoundException
    {
        return 0;
    }
    public static void registerConnection(String connection,
            String midlet, String filter)
    throws IOException, ClassNotFoundException
    {
        /* empty */
    }
}
