package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import W1.a_2;

// Views of fragment_studio, in the order of their ids (StudioBindingInflater looks them up). The root is
// the MotionLayout whose progress the screen keeps; the tool rows are Share Love, Cool Effects and
// Text to Video.
public final class FragmentStudioBinding implements a_2 {
    public final @NonNull MotionLayout progressView;
    public final @NonNull RecyclerView firstToolList;
    public final @NonNull RecyclerView secondToolList;
    public final @NonNull RecyclerView featuredList;
    public final @NonNull ScrollingPagerIndicator pagerIndicator;
    public final @NonNull NestedScrollView contentView;
    public final @NonNull RecyclerView thirdToolList;

    public FragmentStudioBinding(@NonNull final MotionLayout progressView, @NonNull final RecyclerView firstToolList,
                                 @NonNull final RecyclerView secondToolList, @NonNull final RecyclerView featuredList,
                                 @NonNull final ScrollingPagerIndicator pagerIndicator,
                                 @NonNull final NestedScrollView contentView, @NonNull final RecyclerView thirdToolList) {
        this.progressView = progressView;
        this.firstToolList = firstToolList;
        this.secondToolList = secondToolList;
        this.featuredList = featuredList;
        this.pagerIndicator = pagerIndicator;
        this.contentView = contentView;
        this.thirdToolList = thirdToolList;
    }

    @Override
    @NonNull public final View b() {
        return progressView;
    }
}
