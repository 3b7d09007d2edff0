/*
 * Runs a stream copy through an AES/CBC/PKCS5Padding cipher in either direction. Both public
 * methods build the cipher with the same private helper, so decrypting needs the same key and
 * spaceKey strings that were used to encrypt.
 */
package com.welvatec.epicwallpapers.utils

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the playlist videos with AES/CBC. The AES key is the SHA-256 of key and the IV the
 * first 16 bytes of the SHA-256 of spaceKey, so any two strings work. Both streams are closed.
 */
object MyEncrypter {
    private const val BUFFER_SIZE = 1024

    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun encryptToFile(key: String, spaceKey: String, input: InputStream, output: OutputStream) {
        // When use closes the CipherOutputStream it writes the final padded block and closes
        // output with it.
        CipherOutputStream(output, cipher(Cipher.ENCRYPT_MODE, key, spaceKey)).use { out ->
            input.use { it.copyTo(out, BUFFER_SIZE) }
        }
    }

    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun decriptTofile(key: String, spaceKey: String, input: InputStream, output: OutputStream) {
        // The inner use closes output first and the outer one then closes the cipher stream and
        // input.
        CipherInputStream(input, cipher(Cipher.DECRYPT_MODE, key, spaceKey)).use { inp ->
            output.use { inp.copyTo(it, BUFFER_SIZE) }
        }
    }

    private fun cipher(mode: Int, key: String, spaceKey: String): Cipher {
        val sha = MessageDigest.getInstance("SHA-256")
        // SHA-256 yields 32 bytes, so the key is a 256-bit AES key.
        val keySpec = SecretKeySpec(sha.digest(key.toByteArray(Charsets.UTF_8)), "AES")
        // digest() resets the MessageDigest, so the same instance can hash spaceKey, and copyOf
        // cuts the 32-byte hash to the 16-byte CBC block size.
        val iv = IvParameterSpec(sha.digest(spaceKey.toByteArray(Charsets.UTF_8)).copyOf(16))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, keySpec, iv)
        return cipher
    }
}
