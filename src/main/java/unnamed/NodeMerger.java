/*
 * Combines a node with the nodes that map holds under the given names. Without a node, one name
 * returns its mapped node, several names get a new parent holding each, and no names return null.
 * With a node, each mapped node becomes its child and the same node is returned.
 */
package unnamed;

import java.util.Map;

public abstract class NodeMerger {
	public static TreeNode merge( TreeNode node, String[] names, Map map ) {
		if ( node == null ) {
			if ( names == null ) {
				return null;
			}
			else {
				int arrayLength = names.length;
				if ( arrayLength == 1 ) {
					return (TreeNode) map.get( names[0] );
				}
				else {
					if ( arrayLength > 1 ) {
						node = new TreeNode();

						for ( int i = 0; i < arrayLength; ++i ) {
							node.addChild( (TreeNode) map.get( names[i] ) );
						}

						return node;
					}
				}
			}
		}
		else {
			if ( names != null && names.length == 1 ) {
				node.addChild( (TreeNode) map.get( names[0] ) );
				return node;
			}

			if ( names != null ) {
				int arrayLength = names.length;
				if ( arrayLength > 1 ) {
					for ( int i = 0; i < arrayLength; ++i ) {
						node.addChild( (TreeNode) map.get( names[i] ) );
					}
				}
			}
		}

		return node;
	}
}
