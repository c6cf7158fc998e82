package unnamed;

/**
 * One step of a block circuit, run over the state that the step holds.
 */
interface BlockTransform {

    void process(byte[] input, byte[] output);
}
