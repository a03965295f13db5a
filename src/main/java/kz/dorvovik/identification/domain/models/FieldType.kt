package kz.dorvovik.identification.domain.models

/**
 * Each constant carries its string key, read through veridocType. MRZ_ variants are separate
 * constants and never equal their plain counterparts.
 */
enum class FieldType(val veridocType: String) {
    FULL_NAME("full_name"),

    FIRST_NAME("first_name"),
    MRZ_FIRST_NAME("mrz_first_name"),

    MIDDLE_NAME("middle_name"),
    MRZ_MIDDLE_NAME("mrz_middle_name"),

    LAST_NAME("last_name"),
    MRZ_LAST_NAME("mrz_last_name"),

    BIRTH_DATE("birth_date"),
    MRZ_BIRTH_DATE("mrz_birth_date"),


    DOCUMENT_TYPE("doc_type"),

    DOCUMENT_NUMBER("id_number"),
    MRZ_DOCUMENT_NUMBER("mrz_doc_number"),

    IIN("iin"),
    MRZ_OPTIONAL_DATA("mrz_optional_data"),

    ISSUER("issuer"),
    ISSUE_DATE("issue_date"),
    ISSUER_AND_DATE("issuer_and_date");
}
