/*
 * Immutable value holding a phone number, a protocol name and URL, and a telecom string, with
 * quoted field values in toString.
 */
package com.sysaza.yinyuepai.data

data class PhoneInfo(
    val number: String,
    val protocolName: String,
    val protocolUrl: String,
    val telecom: String
) {
    override fun toString(): String {
        return "PhoneInfo(number='$number', protocolName='$protocolName', protocolUrl='$protocolUrl', telecom='$telecom')"
    }
}
