/*
 * Six shared parameter sets, each holding only an int size fixed at construction. With no equals
 * override, two sets of equal size are still unequal.
 */
package keys;

public final class ParameterSet {
    public static final ParameterSet set897, set1039, set1184,
    set1349, set1455, set1847;
    public final int size;
    public ParameterSet(int size) {
        this.size = size;
    }
    static {
        set897  = new ParameterSet(897);
        set1039 = new ParameterSet(1039);
        set1184 = new ParameterSet(1184);
        set1349 = new ParameterSet(1349);
        set1455 = new ParameterSet(1455);
        set1847 = new ParameterSet(1847);
    }
}
