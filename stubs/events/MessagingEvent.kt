// Stands in for Firebase Messaging's MessagingClientEventExtension.
package events

class MessagingEvent
