package net.syrero.furmutage;

import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Each test starts the host's random sources from the same seed, so its rolls don't depend on the
 * tests before it, and with the player standing at full health, whatever a test before left.
 */
public final class FreshHost implements BeforeEachCallback {
    @Override
    public void beforeEach(ExtensionContext context) {
        Host.run("seed 1");
        Host.run("respawn");
    }
}
