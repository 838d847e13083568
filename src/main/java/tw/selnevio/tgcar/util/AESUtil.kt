/*
 * Encrypts and decrypts strings with AES using a key read from a Firestore document.
 * getKeyFromRemote must succeed before the String.encrypt and String.decrypt extensions can work.
 * Until then the key is null and both return an empty string. Ciphertext travels as Base64 text,
 * and failures inside these helpers come back as an empty string rather than an exception.
 */
package tw.selnevio.tgcar.util

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.firestore.ktx.memoryCacheSettings
import com.google.firebase.firestore.ktx.memoryLruGcSettings
import com.google.firebase.firestore.ktx.toObject
import kotlinx.coroutines.tasks.await

import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AESUtil {

    private const val FIRE_STORE_PATH = "key"
    private const val FIRE_STORE_PATH_2 = "Driver"

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private const val TYPE = "AES"
    /**
     * Set only by getKeyFromRemote, and null until a fetch succeeds.
     */
    private var key: SecretKey? =  null

    private const val KEY_ERROR = "獲取不到密鑰"

    private fun encryptSelf(value: String): String {
        return try {
            encrypt(value, getKey())
        } catch (e: Exception) {
            ""
        }
    }

    private fun decryptSelf(value: String): String {
        return try {
            // Returns early for empty input, so an empty string decrypts to empty even when no key
            // is loaded.
            if(value.isEmpty()) return ""
            decrypt(value, getKey())
        } catch (e: Exception) {
            ""
        }
    }

    private fun getKey(): SecretKey {
        return key ?: throw Exception(KEY_ERROR)
    }

    /**
     * Reads the document Driver in collection key and builds the AES key from the UTF-8 bytes of
     * its key field. The callback gets true on success, or false with KEY_ERROR when the document
     * is absent or the read throws FirebaseFirestoreException. Other exceptions propagate to the
     * caller.
     */
    suspend fun getKeyFromRemote(callBack: (isSuccess: Boolean, error: String?) -> Unit) {
        try {
            val settings = firestoreSettings {
                setLocalCacheSettings(
                    memoryCacheSettings {
                        setGcSettings(memoryLruGcSettings { setSizeBytes(0) })
                    },
                )
            }
            FirebaseFirestore.getInstance().apply {
                firestoreSettings = settings
            }.collection(FIRE_STORE_PATH).document(FIRE_STORE_PATH_2).get().await().toObject<KeyObject>()?.let {
                key = SecretKeySpec(it.key?.toByteArray(Charsets.UTF_8), TYPE)
                callBack.invoke(true, null)
            } ?: callBack.invoke(false, KEY_ERROR)
        } catch (e: FirebaseFirestoreException) {
            callBack.invoke(false, KEY_ERROR)
        }
    }

    fun String.encrypt(): String = encryptSelf(this)

    fun String.decrypt(): String = decryptSelf(this)

    private fun encrypt(plainText: String, secretKey: SecretKey): String {
        return runCatching {
            val cipher: Cipher = Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, secretKey)
            }
            // Example: "abc" is 3 bytes, PKCS5 padding fills it to one 16-byte block, and Base64
            // turns those 16 bytes into 24 characters.
            cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)).let {
                Base64.getEncoder().encodeToString(it)
            }
        }.getOrDefault("")
    }

    private fun decrypt(encryptedText: String, secretKey: SecretKey): String {
        return runCatching {
            val cipher: Cipher = Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.DECRYPT_MODE, secretKey)
            }
            cipher.doFinal(Base64.getDecoder().decode(encryptedText)).toString(Charsets.UTF_8)
        }.getOrDefault("")
    }
}
