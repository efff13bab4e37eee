// Stand-in for the Play-services measurement logger that Measurement hands out.
package analytics

class Monitor
