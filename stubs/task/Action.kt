// Stand-in name for the Runnable that Media3 PlayerView runs once a surface change is synced.
package task

typealias Action = Runnable
