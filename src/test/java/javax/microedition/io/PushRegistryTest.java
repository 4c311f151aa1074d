/*
 * Exercises the static push registry in one pass: register, query and unregister a connection,
 * then alarms, checking that MIDlet names which are not loadable classes are refused.
 */
package javax.microedition.io;

import static org.junit.Assert.*;

import org.junit.Test;

public class PushRegistryTest
{
    @Test
    public void registersConnectionsAndAlarms() throws Exception
    {
        PushRegistry.registerConnection("sms://:1", "java.lang.String", "*");
        assertEquals("java.lang.String", PushRegistry.getMIDlet("sms://:1"));
        assertEquals("*", PushRegistry.getFilter("sms://:1"));
        // Expects exactly one entry, so no other connection may be registered in the shared static
        // registry when this runs.
        assertArrayEquals(new String[] {"sms://:1"}, PushRegistry.listConnections(false));
        assertTrue(PushRegistry.unregisterConnection("sms://:1"));
        assertNull(PushRegistry.getFilter("sms://:1"));
        assertThrows(ClassNotFoundException.class, () -> PushRegistry.registerConnection("sms://:2", "No", ""));
        assertEquals(0, PushRegistry.registerAlarm("java.lang.String", 5));
        // Returns the alarm time it replaces: 0 when none was set, then 5.
        assertEquals(5, PushRegistry.registerAlarm("java.lang.String", 9));
        assertThrows(ClassNotFoundException.class, () -> PushRegistry.registerAlarm("No", 1));
    }
}
