// Stand-in for a Media3 track-selection menu of the player-control view (ViewClickDispatcher kinds 1, 3).
package app.listener

class PlayerStyleChoiceView(@JvmField val screenView: PlayerControllerView)
