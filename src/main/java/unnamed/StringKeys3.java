/*
 * Groups constant strings in nested interfaces: Paths with a Folder sub-group and Names with a
 * Tags sub-group. Each constant is decoded when its interface is initialized.
 */
package unnamed;

public interface StringKeys3 {

    interface Paths {
        String SUBPATH = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Folder {
            String PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Names {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Tags {
            String NESTED_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
