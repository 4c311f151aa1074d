/*
 * Thrown when an enumeration steps past either end, and for deleted record IDs.
 */
package javax.microedition.rms;

public class InvalidRecordIDException extends RecordStoreException
{
}
