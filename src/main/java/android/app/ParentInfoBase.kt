/*
 * An empty subclass of BaseParam that adds no members of its own.
 */
package android.app

class ParentInfoBase : BaseParam()
