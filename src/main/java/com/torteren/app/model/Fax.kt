/*
 * An immutable value that pairs a number and label with a list of feature strings and an integer
 * assigned value.
 */
package com.torteren.app.model

data class Fax(
	val assigned: Int,
	val features: List<String>,
	val label: String,
	val number: String
)
