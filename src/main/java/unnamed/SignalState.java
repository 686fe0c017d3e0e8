/*
 * Four signal states, with ordinals running from 0 for Wait to 3 for High.
 */
package unnamed;

public enum SignalState {
	Wait, 
	Ready, 
	Low, 
	High;
	private SignalState() {}
}
