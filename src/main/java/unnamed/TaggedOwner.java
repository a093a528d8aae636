package unnamed;

/** A view model's tagged closeables (ViewModel.getCloseable). */
public interface TaggedOwner {
    Object getTag(String key);
}
