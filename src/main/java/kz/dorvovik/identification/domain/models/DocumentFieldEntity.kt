/*
 * Holds one recognized field as a raw string tagged with its FieldType, equal to another only when
 * both value and type match.
 */
package kz.dorvovik.identification.domain.models

class DocumentFieldEntity(val value: String, val type: FieldType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentFieldEntity) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Folds value into the type's hash, using the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentFieldEntity(type=$type, value=$value)"
    }

}
