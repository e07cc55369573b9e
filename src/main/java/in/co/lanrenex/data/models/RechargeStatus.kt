/*
 * Holds two lists of integer ids, owners_rec and owners_forms, as a value type whose equality
 * compares both lists element by element, in order.
 */
package `in`.co.lanrenex.data.models

class RechargeStatus(
    val owners_rec: List<Int>,
    val owners_forms: List<Int>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeStatus) return false

        if (owners_rec != other.owners_rec) return false
        if (owners_forms != other.owners_forms) return false

        return true
    }

    /**
     * The hash uses 31 as the multiplier, as in ChangePass; since list hashes depend on order, [1,
     * 2] and [2, 1] usually hash apart.
     */
    override fun hashCode(): Int {
        var result = owners_rec.hashCode()
        result = 31 * result + owners_forms.hashCode()
        return result
    }

    override fun toString(): String {
        return "RechargeStatus(owners_rec=$owners_rec, owners_forms=$owners_forms)"
    }
}
