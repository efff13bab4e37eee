// Stand-in for AppCompat Toolbar's listener for its ActionMenuView's item clicks: the toolbar it serves.
package support

class ToolbarMenuClickRelay(@JvmField val toolbar: Any)
