/*
 * Enumerates three constants in ordinal order: ID_CARD, KAZ_PASSPORT, then KZ_PERMIT.
 */
package kz.dorvovik.identification.domain.models

enum class Type {
    ID_CARD,
    KAZ_PASSPORT,
    KZ_PERMIT
}
