// Stand-in for a pooled event object (obfuscated in the first commit).
package events

class Event
