/*
 * Stores each argument as a record, prints every record in string order, then registers an SMS
 * push connection and prints what the registry reports back.
 */
import javax.microedition.io.PushRegistry;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Example
{
    public static void main(String[] args)
    throws Exception
    {
        RecordStore store = RecordStore.openRecordStore("example", true);
        for (String arg : args)
        {
            byte[] data = arg.getBytes();
            store.addRecord(data, 0, data.length);
        }
        // With no filter every record is listed, and false means later store changes do not
        // rebuild this enumeration.
        RecordEnumeration records = store.enumerateRecords(null,
                (rec1, rec2) -> new String(rec1).compareTo(new String(rec2)), false);
        while (records.hasNextElement())
        {
            System.out.println(new String(records.nextRecord()));
        }
        store.closeRecordStore();
        PushRegistry.registerConnection("sms://:50", "Example", "*");
        System.out.println(PushRegistry.listConnections(false)[0] + " " + PushRegistry.getMIDlet("sms://:50"));
    }
}
