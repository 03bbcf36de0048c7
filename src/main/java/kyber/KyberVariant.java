/*
 * Names six Kyber parameter sets as shared constants, three plain and three with an -aes suffix,
 * each holding only its name string. The constructor is public, so instances with other names can
 * be made. Since equals is not overridden, instances compare by identity.
 */
package kyber;

public final class KyberVariant {
    public static final KyberVariant KYBER512 = new KyberVariant("kyber512");
    public static final KyberVariant KYBER768 = new KyberVariant("kyber768");
    public static final KyberVariant KYBER1024 = new KyberVariant("kyber1024");
    public static final KyberVariant KYBER512_AES = new KyberVariant("kyber512-aes");
    public static final KyberVariant KYBER768_AES = new KyberVariant("kyber768-aes");
    public static final KyberVariant KYBER1024_AES = new KyberVariant("kyber1024-aes");
    public final String name;

    public KyberVariant(String name) {
        this.name = name;
    }
}
