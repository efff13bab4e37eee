package tasks

// Stands in for the callback that the Facebook SDK passes along with an install-referrer client;
// none of its members is called.
interface CipherSource
