/*
 * Parameter identified by group and version. Two instances are equal only when both strings match,
 * and hashCode combines them as 31 times the group hash plus the version hash, which keeps it
 * consistent with equals.
 */
package android.app

class MasterDataParam(val group: String, val version: String) : BaseParam() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MasterDataParam)
            return false
        if (this.group != other.group)
            return false
        if (this.version != other.version)
            return false
        return true
    }
    override fun hashCode(): Int {
        var _hashCode = group.hashCode()
        _hashCode = 31 * _hashCode + version.hashCode()
        return _hashCode
    }
    override fun toString(): String {
        return "MasterDataParam(group=$group, version=$version)"
    }
}
