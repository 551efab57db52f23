/*
 * Pairs a description with an id, both non-null strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs

data class JobType(
    val description: String,
    val id: String
) {
    /**
     * Prints as Type(...), not JobType(...).
     */
    override fun toString(): String {
        return "Type(description=$description, id=$id)"
    }
}
