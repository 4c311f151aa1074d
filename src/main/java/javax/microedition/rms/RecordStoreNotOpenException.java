/*
 * Raised by store operations once every open of that store is closed.
 */
package javax.microedition.rms;

public class RecordStoreNotOpenException extends RecordStoreException
{
}
