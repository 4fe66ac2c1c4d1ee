package unnamed;

/**
 * Node contract giving a key, a value, a height and a successor node.
 */
public interface TreeNode {

    int getHeight();

    Object getValue();

    Object getKey();

    TreeNode getSuccessor();
}
