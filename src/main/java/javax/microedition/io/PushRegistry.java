/*
 * Keeps push connection and alarm registrations in static in-memory maps shared by all callers;
 * nothing is persisted or listened on. registerConnection and registerAlarm first load the named
 * class with Class.forName, so an unknown name throws ClassNotFoundException before anything is
 * stored, and getMIDlet and getFilter read the stored values back.
 */
package javax.microedition.io;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class PushRegistry
{
    /**
     * Each connection string maps to a two-element array built by registerConnection: index 0 is
     * the MIDlet class name, index 1 the filter; TreeMap keeps listConnections output sorted.
     */
    private static final Map<String, String[]> connections = new TreeMap<>();
    private static final Map<String, Long> alarms = new TreeMap<>();

    private PushRegistry()
    {
        /* empty */
    }

    /**
     * Returns the registered connections; none has input waiting here.
     */
    public static String[] listConnections(boolean available)
    {
        return available ? new String[0] : connections.keySet().toArray(new String[0]);
    }
    public static boolean unregisterConnection(String connection)
    {
        if (connections.remove(connection) != null)
        {
            return true;
        }
        return false;
    }
    public static String getFilter(String connection)
    {
        String[] registration = connections.get(connection);
        if (registration != null)
        {
            return registration[1];
        }
        return null;
    }
    public static String getMIDlet(String connection)
    {
        String[] registration = connections.get(connection);
        if (registration != null)
        {
            return registration[0];
        }
        return null;
    }
    public static long registerAlarm(String midlet, long time)
    throws ClassNotFoundException, ConnectionNotFoundException
    {
        Class.forName(midlet);
        // A new time replaces any earlier one for the same MIDlet; the earlier time is returned,
        // or 0 when there was none.
        Long previous = alarms.put(midlet, time);
        if (previous != null)
        {
            return previous;
        }
        return 0;
    }
    public static void registerConnection(String connection,
            String midlet, String filter)
    throws IOException, ClassNotFoundException
    {
        Class.forName(midlet);
        connections.put(connection, new String[] {midlet, filter});
    }
}
