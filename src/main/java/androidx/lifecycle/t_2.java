package androidx.lifecycle;

/** The host activity's lifecycle; the registry holds its owner weakly. */
public class t_2 extends LifecycleRegistry {
    public t_2(LifecycleOwner owner) {
        super(owner);
    }
}
