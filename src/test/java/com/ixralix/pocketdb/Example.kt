/*
 * Encrypts args[1] under key args[0], then prints the ciphertext and its decryption.
 */
package com.ixralix.pocketdb

fun main(args: Array<String>) {
    val encrypted = CredentialsAccessor.encrypt(args[0], args[1])
    // The ciphertext already ends in a newline, so print is enough.
    print(encrypted)
    println(CredentialsAccessor.decrypt(args[0], encrypted))
}
