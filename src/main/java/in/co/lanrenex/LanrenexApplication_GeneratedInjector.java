/*
 * Declares one void method that receives a LanrenexApplication instance to act on.
 */
package in.co.lanrenex;

public interface LanrenexApplication_GeneratedInjector {
    void injectLanrenexApplication(LanrenexApplication lanrenexApplication);
}
