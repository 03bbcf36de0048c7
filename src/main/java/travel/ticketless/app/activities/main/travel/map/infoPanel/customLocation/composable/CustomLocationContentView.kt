/*
 * Renders the selected custom location as markdown text with at most one image, placed above or
 * below the text, in a vertically scrolling surface column. Clicked links go to the coordinator.
 * Overloads that take a composer and changed flags route these composables through
 * app.compose.RestartCalls.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import imagecache.ImageCache
import travel.ticketless.app.R
import viewstate.CustomLocationCoordinator
import viewstate.CustomLocationViewModel

@Composable
fun CustomLocationContentView(viewModel: CustomLocationViewModel, coordinator: CustomLocationCoordinator) {

    // With no initial value this stays null until the LiveData emits, and each later emission
    // recomposes the view.
    val entity = viewModel.selectedEntity.observeAsState()
    val entityValue = entity.value
    // With no entity yet, the text is empty and neither image slot is filled.
    val content = entityValue?.content ?: ""
    // The image is shown either above or below the text
    val showImageTop = entityValue?.showImageTop ?: false
    // For showImageTop true and imageUrl "a", imageTop is "a" and imageBottom is null, and the
    // reverse when it is false; a null imageUrl leaves both slots empty.
    val imageTop = if (showImageTop) entityValue?.imageUrl else null
    val imageBottom = if (!showImageTop) entityValue?.imageUrl else null


    // nestedScroll comes before verticalScroll so the column's scrolling is passed to a View-based
    // nested-scroll parent. The background is applied before padding so it covers the padded edge
    // as well.
    Column(Modifier
            .background(colorResource(id = R.color.md_theme_surface))
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(16.dp)) {

        // The spacer sits inside the let, so no gap appears when there is no image.
        imageTop?.let {
            CustomLocationImage(imageUrl = imageTop)
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Each link tapped in the rendered markdown is handed to the coordinator instead of being
        // opened here.
        MarkdownText(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                markdown = content,
                fontResource = R.font.regular,
                onLinkClicked = coordinator::onCustomLocationContentUrlClicked
        )

        imageBottom?.let {
            Spacer(modifier = Modifier.height(16.dp))
            CustomLocationImage(imageUrl = imageBottom)
        }
    }
}

@Composable
fun CustomLocationImage(imageUrl: String) {
    val painter = ImageCache.rememberPainter(imageUrl)

    // The image fills the width in a fixed 16:9 box and is cropped to fit; at 328 dp wide it is
    // 184.5 dp tall. The Int argument to RoundedCornerShape is a percentage, so the corners are 8%
    // of the shape.
    Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8))
    )
}

/**
 * [CustomLocationImage] as its restart lambda (ralvalix.SmallScreenLambda) calls it: with the
 * composer and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("CustomLocationImageWithComposer")
fun CustomLocationImage(imageUrl: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.RestartCalls.customLocationImage(imageUrl, composer, changed)

/**
 * [CustomLocationContentView] as its restart lambda (ralvalix.MultiScreenLambda) calls it: with
 * the composer and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("CustomLocationContentViewWithComposer")
fun CustomLocationContentView(
    viewModel: CustomLocationViewModel,
    coordinator: CustomLocationCoordinator,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The two-argument composable is wrapped as a plain composable lambda so RestartCalls can
    // invoke it with the supplied composer and flags.
    val content: @Composable () -> Unit = { CustomLocationContentView(viewModel, coordinator) }
    app.compose.RestartCalls.content(content, composer, changed)
}
