/*
 * An empty singleton object; it declares no members or behaviour.
 */
package ranges

public object CharRangeCompanion {

}
