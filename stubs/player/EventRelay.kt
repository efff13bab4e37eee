// Stand-in for Media3's MediaSourceList.ForwardingEventListener (DispatchRunnable mode 2): host is the
// media-source list, whose collector receives the forwarded load events.
package player

class EventRelay(@JvmField val host: Host) {
    class Host(@JvmField val collector: Any?)
}
