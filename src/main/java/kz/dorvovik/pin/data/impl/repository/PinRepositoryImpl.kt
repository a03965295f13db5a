/*
 * Keeps a card UID encrypted in shared preferences and passes PIN set-up and confirmation requests
 * through to the REST data store. setCardUid makes a fresh AES key and random IV, encrypts the
 * trimmed UID, and stores the ciphertext, key and IV as Base64 in three preference entries.
 * getCardUid decodes those entries and decrypts them. Each setCardUid call replaces all three
 * entries, so they always belong together.
 */
package kz.dorvovik.pin.data.impl.repository

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.stringDefault
import kz.dorvovik.pin.data.api.network.dto.request.ConfirmPinCodeRequest
import kz.dorvovik.pin.data.api.network.dto.response.ConfirmPinCodeResponse
import kz.dorvovik.pin.data.api.network.dto.response.SetPinCodeResponse
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.data.impl.store.PinRestDataStore

class PinRepositoryImpl(dao: SharedPreferenceDao, private val restDataStore: PinRestDataStore)
    : PinRepository {

    private var pinCodePref by dao.stringDefault { "pin_code_pref" }
    private var secretKeyPref by dao.stringDefault { "secret_key_pref" }
    private var ivPref by dao.stringDefault { "iv_key_pref" }

    @Throws(Exception::class)
    private fun decrypt(encrypted: ByteArray, keySpec: SecretKeySpec, iv: ByteArray): String {
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keySpec.encoded, "AES"),
            IvParameterSpec(iv))
        val decrypted: ByteArray = cipher.doFinal(encrypted)
        return String(decrypted)
    }

    override fun requestPinCode(cardUid: String): Flow<SetPinCodeResponse> {
        return restDataStore.setPinCodeInit(cardUid)
    }

    override fun setCardUid(cardUid: String) {
        val key = KeyGenerator.getInstance("AES")
        // 256 bits gives a 32-byte key.
        key.init(256)
        val secretKey = key.generateKey()
        val tempByteArray = secretKey.encoded
        val random = SecureRandom()
        // CBC needs an IV of one AES block, which is 16 bytes.
        val ivBytes = ByteArray(16)
        random.nextBytes(ivBytes)
        val trimmedData = cardUid.trim()
        val originalData = trimmedData.toByteArray()
        // With PKCS5 padding, a 10-byte UID becomes 16 bytes of ciphertext and a 16-byte UID
        // becomes 32.
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE,
            SecretKeySpec(secretKey.encoded, "AES"),
            IvParameterSpec(ivBytes))
        // DEFAULT adds line breaks, and decoding with DEFAULT in getCardUid accepts them.
        pinCodePref = Base64.encodeToString(cipher.doFinal(originalData), android.util.Base64.DEFAULT)
        secretKeyPref = Base64.encodeToString(tempByteArray, android.util.Base64.DEFAULT)
        ivPref = Base64.encodeToString(ivBytes, android.util.Base64.DEFAULT)
    }

    override fun getCardUid(): String {
        val pinCode = Base64.decode(pinCodePref, android.util.Base64.DEFAULT)
        val secretKey = Base64.decode(secretKeyPref, android.util.Base64.DEFAULT)
        val ivBytes = Base64.decode(ivPref, android.util.Base64.DEFAULT)
        // Any decryption failure returns "" instead of throwing. The Base64.decode calls above run
        // outside this try, so malformed stored text still throws IllegalArgumentException.
        return try {
            decrypt(pinCode, SecretKeySpec(secretKey, 0, secretKey.size, "AES"), ivBytes)
        } catch (e: Exception) {
            ""
        }
    }

    override fun confirmPinCode(cardUid: String, request: ConfirmPinCodeRequest): Flow<ConfirmPinCodeResponse> {
        return restDataStore.setPinCodeConfirm(cardUid, request)
    }
}
