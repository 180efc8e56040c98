/*
 * Robolectric tests that drive SwitchableTask through a small HMAC-SHA256 key manager defined
 * here. One test makes a key from a one-byte format, wraps it as KeyData and checks its primitive
 * against a Mac keyed by hand. The other checks that an unsupported primitive class, a malformed
 * format and a primitive for Void are all refused.
 */
package app.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import core.InvalidProtoException;
import core.KeyData;
import core.KeyFactory;
import core.KeyManager;
import core.KeyProto;
import core.SerializedData;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    /** A key, or a key format: one byte giving the key's length. */
    record Proto(byte[] bytes) implements KeyProto {
        public SerializedData toSerializedData() {
            return new SerializedData(this.bytes);
        }
    }

    /** The caller's key manager: HMAC-SHA256 keys. */
    static class HmacKeyManager implements KeyManager {
        public KeyFactory keyFactory() {
            return new KeyFactory(Proto.class) {
                public KeyProto parseFormat(SerializedData data) throws InvalidProtoException {
                    // Any length other than exactly one byte is rejected here, including the empty
                    // array in refusesWhatItCannotDo.
                    if (data.bytes.length != 1) {
                        throw new InvalidProtoException("one byte expected");
                    }
                    return new Proto(data.bytes);
                }

                public KeyProto createKey(KeyProto format) {
                    // The format byte is read as signed, so 32 gives a 32-byte key, while values
                    // above 127 come out negative and the allocation throws.
                    byte[] key = new byte[((Proto) format).bytes[0]];
                    // Each key gets fresh random bytes, so two keys from one format differ and the
                    // tests compare lengths, not contents.
                    new SecureRandom().nextBytes(key);
                    return new Proto(key);
                }
            };
        }

        public String getKeyType() {
            return "hmac";
        }

        public int getMaterialType() {
            return 1;
        }

        public Set<Class<?>> getPrimitiveClasses() {
            // Only Mac is offered, which is why asking for String is refused in
            // refusesWhatItCannotDo.
            return Set.of(Mac.class);
        }

        public void validate(KeyProto key) {
        }

        public Object getPrimitive(KeyProto key, Class<?> primitiveClass) throws GeneralSecurityException {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(((Proto) key).bytes, "HmacSHA256"));
            return mac;
        }
    }

    @Test
    public void makesKeysAndTheirPrimitive() throws Exception {
        SwitchableTask task = new SwitchableTask(new HmacKeyManager(), Mac.class);
        SerializedData format = new SerializedData(new byte[]{32});
        Proto key = (Proto) task.parseKey(format);
        assertEquals(32, key.bytes.length);
        KeyData keyData = task.createKeyProto(format);
        assertEquals(32, keyData.value.bytes.length);
        // Joins the type name and the material type so one assertion checks both: hmac and 1.
        assertEquals("hmac 1", keyData.typeUrl + " " + keyData.materialType);
        byte[] message = {1, 2, 3};
        Mac expected = (Mac) new HmacKeyManager().getPrimitive(key, Mac.class);
        // HMAC is deterministic for a fixed key and message, so equal outputs show the task's
        // primitive uses the same key bytes.
        assertArrayEquals(expected.doFinal(message), ((Mac) task.createPrimitive(key)).doFinal(message));
    }

    @Test
    public void refusesWhatItCannotDo() {
        assertThrows(IllegalArgumentException.class, () -> new SwitchableTask(new HmacKeyManager(), String.class));
        SerializedData bad = new SerializedData(new byte[0]);
        // The expected message names the factory's proto class, here the nested Proto record.
        assertEquals("Failures parsing proto of type " + Proto.class.getName(), assertThrows(GeneralSecurityException.class, () -> new SwitchableTask(new HmacKeyManager(), Mac.class).parseKey(bad)).getMessage());
        assertThrows(GeneralSecurityException.class, () -> new SwitchableTask(new HmacKeyManager(), Void.class).createPrimitive(new Proto(new byte[32])));
    }
}
