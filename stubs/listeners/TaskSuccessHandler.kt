// Stand-in for a library success listener of a task: the object (owner) it works for.
package listeners

class TaskSuccessHandler(@JvmField val owner: Any)
