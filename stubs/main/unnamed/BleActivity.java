package unnamed;

/**
 * Stand-in for androidx.activity's ComponentActivity as the oil screen extends it (renamed:
 * BleActivity); HostContext (the served ComponentActivity 1.2.4) does the work.
 */
public class BleActivity extends HostContext {
}
