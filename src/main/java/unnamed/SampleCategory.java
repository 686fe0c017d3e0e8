package unnamed;

import java.util.ArrayList;

/** A sample place (get_sample_v2's sample_places) with its food categories; type tells the module (1 temperature, 2 cleanliness). */
public final class SampleCategory {
    public int id;
    public int type;
    public String name;
    public ArrayList subCategories;
}
