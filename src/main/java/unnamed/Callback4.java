package unnamed;

/** A four-argument function (Function4). */
public interface Callback4 {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
