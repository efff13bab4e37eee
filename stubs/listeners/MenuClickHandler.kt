// Stand-in for the toolbar item-click listener that a screen sets: the screen (owner) it belongs to.
package listeners

class MenuClickHandler(@JvmField val owner: Any)
