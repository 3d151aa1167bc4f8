// Stand-in for Firebase's encoder configurator.
package nh;

public interface a_2 {
    void configure(b_2 registry);
}
